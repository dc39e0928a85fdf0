package localauth;

import do_.i_2;
import do_.j_2;

/**
 * Every biometric request is answered with FALSE; any other method name is passed to result.c()
 * instead.
 */
public class LocalAuthPlugin implements vn.a_2, j_2.c_2 {
  private j_2 channel;

  @Override
  public void onAttachedToEngine(vn.a_2.b_2 binding) {
    channel = new j_2(
      binding.d().j(),
      "localauthplugin"
    );

    channel.e(this);
  }

  @Override
  public void onDetachedFromEngine(vn.a_2.b_2 binding) {
    channel.e(null);
  }

  @Override
  public void onMethodCall(i_2 call, j_2.d_2 result) {
    if (call.a.equals("authenticateWithBiometrics")) {
      result.a(Boolean.FALSE);
    } else {
      result.c();
    }
  }
}
