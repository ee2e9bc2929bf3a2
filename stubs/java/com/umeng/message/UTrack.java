// Stand-in for the Umeng push SDK's UTrack (push alias tracking of the push service, not
// available here): holds the alias callback interface.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
