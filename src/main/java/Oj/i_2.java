package Oj;

/** Project type (shrunk name): a receiver of float values (app.lambda.DispatchLambda kind 10). */
public interface i_2 {
    void f(float value);
}
