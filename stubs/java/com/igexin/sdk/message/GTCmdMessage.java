// Stand-in for the Getui push SDK's command result message: no push server exists here, so no
// command ever has a result; the type only names one.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
