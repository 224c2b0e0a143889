/*
 * Stand-in for the Alibaba IM kit's advice registry: the app binds a customisation class to a kit
 * part, and the part makes one for itself (null when none is bound).
 */
package com.alibaba.mobileim.aop;

import java.util.EnumMap;
import java.util.Map;

public class AdviceObjectInitUtil {

    private static final Map<PointCutEnum, Class<? extends BaseAdvice>> BOUND = new EnumMap<>(PointCutEnum.class);

    public static void bindAdvice(PointCutEnum pointCut, Class<? extends BaseAdvice> advice) {
        BOUND.put(pointCut, advice);
    }

    public static BaseAdvice initAdvice(PointCutEnum pointCut, Pointcut owner) {
        Class<? extends BaseAdvice> advice = BOUND.get(pointCut);
        try {
            return advice == null ? null : advice.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
