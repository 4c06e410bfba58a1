package com.fenlelix.app.event;

/**
 * Asks the home feed to reload its product types.
 */
public class ProductTypeRefreshEvent {
}
