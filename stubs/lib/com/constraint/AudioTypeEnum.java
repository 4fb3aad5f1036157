// Stand-in for the SingSound evaluation SDK's AudioTypeEnum (com.constraint), which is not served:
// the format the engine records in.
package com.constraint;

public enum AudioTypeEnum {
    WAV("wav");

    private final String value;

    AudioTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
