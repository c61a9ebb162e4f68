/*
 * Request body holding the cart item ids, as strings, to delete.
 */
package com.jalvitor.bowlhealth.bean.request;

import java.util.List;

public class DeleteShopCarRequestBean {
    public List<String> cartIds;
}
