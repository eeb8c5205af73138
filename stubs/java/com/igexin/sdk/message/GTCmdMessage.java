// Stand-in for the push SDK's GTCmdMessage (not served here): the result of a command, by its action code.
package com.igexin.sdk.message;

public class GTCmdMessage {

    private int action;

    public int getAction() {
        return action;
    }
}
