// Stand-in for MobArena's AbilityInfo: an ability's name and aliases.
package com.garbagemule.MobArena.waves.ability;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AbilityInfo {
	String name();
	String[] aliases();
}
