/*
 * Handles the outcome of disconnecting one accessory that the listener holds from construction.
 */
package io.mpos.shared.provider;

import io.mpos.accessories.Accessory;
import io.mpos.errors.MposError;
import io.mpos.shared.communicationmodules.SuccessFailureListener;

class DefaultProvider$2
  implements SuccessFailureListener
{
  final DefaultProvider provider;
  final Accessory accessory;

  DefaultProvider$2(DefaultProvider paramDefaultProvider, Accessory paramAccessory)
  {
    this.provider = paramDefaultProvider;
    this.accessory = paramAccessory;
  }

  @Override
  public void onFailure(MposError paramMposError)
  {
    // On failure the accessory stays in the resource handler and the provider; only the failure
    // event is queued.
    this.provider.mInternalEventQueue.onAccessoryDisconnectFailure(this.accessory, paramMposError);
  }

  @Override
  public void onSuccess(Object paramObject)
  {
    // Both removals run before the success event, so whatever handles that event already sees the
    // accessory gone.
    this.provider.mResourceHandler.removeConnectedAccessory(this.accessory);
    this.provider.removeAccessory(this.accessory);
    this.provider.mInternalEventQueue.onAccessoryDisconnectSuccess(this.accessory);
  }
}
