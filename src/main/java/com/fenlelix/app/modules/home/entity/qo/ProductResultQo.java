/*
 * Subclass of BaseQo that declares no members and inherits everything from BaseQo.
 */
package com.fenlelix.app.modules.home.entity.qo;

import com.fenlelix.app.base.BaseQo;

public class ProductResultQo extends BaseQo {
}
