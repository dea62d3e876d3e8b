package com.dravizo.wwht;

import com.umeng.socialize.media.n;

public class WBShareActivity extends n {

}
