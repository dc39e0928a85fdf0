package app.presenter;

/**
 * The screen a presenter of this package is given; it adds no members of its own.
 */
public interface PresenterView {
}
