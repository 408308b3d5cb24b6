// Stands in for kotlin.jvm.functions.Function0 (b() = invoke()).
package sc;

public interface a_2 {
    Object b();
}
