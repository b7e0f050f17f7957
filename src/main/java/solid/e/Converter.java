package solid.e;

public interface Converter<F, T> {
    T convert(F item);
}
