package getui;

public final class R {
}
