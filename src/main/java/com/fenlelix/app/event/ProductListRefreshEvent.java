package com.fenlelix.app.event;

/**
 * Asks the home feed to reload its products.
 */
public class ProductListRefreshEvent {
}
