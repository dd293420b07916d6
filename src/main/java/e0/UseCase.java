package e0;

/** A use case; captureType is what it captures (a g0.UseCaseType), the value that MapperFunction kind 3 reads from it. */
public class UseCase {

    public Object captureType;
}
