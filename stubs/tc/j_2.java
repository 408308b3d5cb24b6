// Stands in for kotlin.jvm.internal.Lambda.
package tc;

public abstract class j_2 extends kotlin.jvm.internal.Lambda {
    protected j_2(int arity) { super(arity); }
}
