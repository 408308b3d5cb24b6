// Stands in for kotlin.jvm.internal.FunctionAdapter (a() = getFunctionDelegate()).
package tc;

public interface e_2 {
    sc.a_2 a();
}
