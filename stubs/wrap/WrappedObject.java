// Stand-in for Play services' object wrapper: carries one object across a remote call.
package wrap;

public final class WrappedObject<T> implements u2.a_2 {
    public final T wrapped;

    public WrappedObject(T wrapped) {
        this.wrapped = wrapped;
    }
}
