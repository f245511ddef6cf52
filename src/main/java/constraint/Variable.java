package constraint;

/** A solver variable with its goal weights (as LogoutCallback's mode 1 prints them). */
public class Variable {
    public float[] weights = new float[9];
}
