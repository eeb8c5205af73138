// Stand-in for the push SDK's UnBindAliasCmdMessage (not served here): the result of a unbind-alias command.
package com.igexin.sdk.message;

public class UnBindAliasCmdMessage extends GTCmdMessage {

    private String sn, code;

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
