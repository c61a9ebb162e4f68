/*
 * Pairs one SportRowsList row from TodaySportDataResponseBean with a type string; the row is kept
 * by reference in sortRowsList.
 */
package com.jalvitor.bowlhealth.message;

import com.jalvitor.bowlhealth.bean.TodaySportDataResponseBean;

public class DeleteAddSportMessage {

    public final TodaySportDataResponseBean.TodaySportDataBean.SportRowsList sortRowsList;
    public final String type;

    public DeleteAddSportMessage(TodaySportDataResponseBean.TodaySportDataBean.SportRowsList sortRowsList, String type) {
        this.sortRowsList = sortRowsList;
        this.type = type;
    }
}
