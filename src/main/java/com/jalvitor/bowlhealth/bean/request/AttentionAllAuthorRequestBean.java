/*
 * Request body carrying a list of author id strings.
 */
package com.jalvitor.bowlhealth.bean.request;

import java.util.List;

public class AttentionAllAuthorRequestBean {

    public List<String> authorIds;
}
