// Stand-in for the SingSound evaluation SDK's OffLineSourceEnum (com.constraint), which is not served:
// the language of the offline scoring resources.
package com.constraint;

public enum OffLineSourceEnum {
    SOURCE_EN
}
