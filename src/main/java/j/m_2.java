package j;

/** Two callbacks that take an int. */
public interface m_2 {

    void g(int code);

    void o(int code);
}
