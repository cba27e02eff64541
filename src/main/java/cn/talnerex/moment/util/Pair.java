/*
 * Two public mutable fields; equals is not overridden, so pairs compare by identity.
 */
package cn.talnerex.moment.util;

public class Pair<F, S> {

    public F first;
    public S second;
    
    public Pair(F first, S second) {
        super();
        this.first = first;
        this.second = second;
    }
    
}
