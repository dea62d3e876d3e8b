/*
 * Empty subclass whose behaviour is inherited entirely from the Umeng library's
 * WBShareCallBackActivity.
 */
package com.dravizo.wwht;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
