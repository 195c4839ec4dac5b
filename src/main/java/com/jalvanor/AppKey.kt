/*
 * Holds the app IDs, secrets and keys for outside sign-in, analytics, SMS and video services as
 * compile-time constants, with the video key and IV kept together.
 */
package com.jalvanor

object AppKey {

     const val WEI_XIN_ID = "YOUR_WEIXIN_APP_ID"

     const val WEI_XIN_SECRET = "YOUR_WEIXIN_APP_SECRET"

     const val QQ_ID = "YOUR_QQ_APP_ID"

     const val QQ_KEY = "YOUR_QQ_APP_KEY"

     const val UMENG_KEY = "YOUR_UMENG_APP_KEY"

     const val APP_SEND_SMS_KEY = "YOUR_SMS_KEY"

     const val POLYV_IV = "YOUR_POLYV_IV"
     const val POLYV_KEY = "YOUR_POLYV_KEY"
}
