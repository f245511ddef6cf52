package constraint;

/** What owns a solver variable (LogoutCallback's mode 1 keeps it as host). */
public interface VariableOwner {
}
