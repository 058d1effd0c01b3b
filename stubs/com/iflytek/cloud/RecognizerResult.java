// Stand-in for the iFlytek speech SDK's RecognizerResult: the recognised text.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String text;

    public RecognizerResult(String text) {
        this.text = text;
    }

    public String getResultString() {
        return text;
    }
}
