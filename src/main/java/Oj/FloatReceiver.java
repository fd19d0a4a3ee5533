package Oj;

/** Project type: a receiver of float values (app.lambda.DispatchLambda kind 10). */
public interface FloatReceiver {
    void f(float value);
}
