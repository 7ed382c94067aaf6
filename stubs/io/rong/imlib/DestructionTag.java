// Stand-in for the RongIM SDK's DestructionTag: marks a message type as burn-after-reading capable.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DestructionTag {
    int FLAG_COUNT_DOWN_WHEN_VISIBLE = 0;

    int destructionFlag() default FLAG_COUNT_DOWN_WHEN_VISIBLE;
}
