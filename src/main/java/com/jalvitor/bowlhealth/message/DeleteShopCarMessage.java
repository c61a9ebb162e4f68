/*
 * No fields; an instance conveys nothing beyond its type.
 */
package com.jalvitor.bowlhealth.message;

public class DeleteShopCarMessage {
    public DeleteShopCarMessage() {
    }
}
