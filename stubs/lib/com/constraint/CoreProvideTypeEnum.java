// Stand-in for the SingSound evaluation SDK's CoreProvideTypeEnum (com.constraint), which is not
// served: where scoring runs (NATIVE: on the device).
package com.constraint;

public enum CoreProvideTypeEnum {
    NATIVE("native");

    private final String value;

    CoreProvideTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
