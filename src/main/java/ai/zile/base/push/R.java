package ai.zile.base.push;

public final class R {
  public static final class string {
    public static final int app_name = 2131755038;

    private string() {
    }
  }
}
