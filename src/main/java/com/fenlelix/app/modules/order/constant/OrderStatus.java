package com.fenlelix.app.modules.order.constant;

import com.fenlelix.app.R;

/**
 * Order status codes the list filters on.
 */
public class OrderStatus {

    /**
     * No filter: the list query sends no status and gets every order.
     */
    public static final String ALL = null;
    public static final String UNPAID = "1";
    public static final String UNUSED = "3";
    public static final String COMPLETED = "4";
    public static final String CANCELLED = "5";
    public static final String EXPIRED = "0";

    private OrderStatus() {
    }

    /**
     * The status's name as the tabs show it; 0 for a code no tab has.
     */
    public static int nameOf(String status) {
        if (status == null) {
            return 0;
        }
        switch (status) {
            case UNPAID:
                return R.string.Order_status_Unpaid;
            case UNUSED:
                return R.string.Order_status_Unused;
            case COMPLETED:
                return R.string.Order_status_completed;
            case CANCELLED:
                return R.string.Order_status_Cancelled;
            case EXPIRED:
                return R.string.expired;
            default:
                return 0;
        }
    }
}
