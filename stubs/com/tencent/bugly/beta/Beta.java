// Stand-in for the Bugly upgrade SDK (not served): the check finds no update.
package com.tencent.bugly.beta;

public class Beta {
    public static void checkAppUpgrade() {}
}
