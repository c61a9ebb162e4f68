/*
 * Pairs one DatalistBean from EveryFoodDetailResponseBean with a type string; both are final, and
 * the bean is kept by reference.
 */
package com.jalvitor.bowlhealth.message;

import com.jalvitor.bowlhealth.bean.EveryFoodDetailResponseBean;

public class DeleteAddFoodMessage {
    public final EveryFoodDetailResponseBean.EveryFoodDetailBean.DatalistBean datalistBean;
    public final String type;

    public DeleteAddFoodMessage(EveryFoodDetailResponseBean.EveryFoodDetailBean.DatalistBean datalistBean, String type) {
        this.datalistBean = datalistBean;
        this.type = type;
    }
}
