// Stand-in for the push SDK's BindAliasCmdMessage (not served here): the result of a bind-alias command.
package com.igexin.sdk.message;

public class BindAliasCmdMessage extends GTCmdMessage {

    private String sn, code;

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
