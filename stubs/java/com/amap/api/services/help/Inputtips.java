// Stand-in for the AMap search SDK's Inputtips (typing suggestions from the cloud search service,
// not available here): answers from the input, on the main thread, with success code 1000 and one
// tip that repeats the typed keyword in the query's city, without coordinates or a place id.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        // A null city becomes an empty district here.
        tips.add(new Tip(query.getKeyword(), query.getCity() == null ? "" : query.getCity(), "", null, ""));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, 1000);
                }
            }
        });
    }
}
