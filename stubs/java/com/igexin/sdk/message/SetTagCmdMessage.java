// Stand-in for the push SDK's SetTagCmdMessage (not served here): the result of a set-tag command.
package com.igexin.sdk.message;

public class SetTagCmdMessage extends GTCmdMessage {

    private String sn, code;

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
