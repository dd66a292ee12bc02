/*
 * Pairs one CombQue, read from JSON key q, with the list of CombRes entries under key r; the list
 * stays null when r is missing.
 */
package com.sydetec.app.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CombinerResult implements Serializable {

    @SerializedName("q")
    private CombQue combQue;

    @SerializedName("r")
    private List<CombRes> combRes = null;


    public CombQue getCombQue() {
        return combQue;
    }

    public List<CombRes> getCombRes() {
        return combRes;
    }

    public void setCombQue(CombQue combQue) {
        this.combQue = combQue;
    }

    public void setCombRes(List<CombRes> combRes) {
        this.combRes = combRes;
    }
}
