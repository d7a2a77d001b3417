// Stand-in for the old AdMob SDK's ad type: no ad service is reached from this project.
package com.google.ads;

public interface Ad {
}
