/*
 * Holds update-check results in data. needUpdate and forceUpdate are String rather than boolean,
 * so callers compare text values.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * 检查更新的响应实体类
 */

public class CheckUpdateResponseBean extends BaseResponseBean {
      public static final class CheckUpdateBean{
          public String needUpdate ;
          public String versionNumber ;
          public String downUrl ;
          public String dicript ;
          public String forceUpdate ;
      }
      public CheckUpdateBean data ;
}
