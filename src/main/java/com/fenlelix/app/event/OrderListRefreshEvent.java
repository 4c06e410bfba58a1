package com.fenlelix.app.event;

/**
 * Asks the order lists to reload.
 */
public class OrderListRefreshEvent {
}
