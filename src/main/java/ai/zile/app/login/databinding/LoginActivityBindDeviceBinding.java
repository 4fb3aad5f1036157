/*
 * Abstract data-binding class for the device-binding scan screen: it keeps final references to the
 * title bar, back layout, QR code reader view, scanner images, result and tip texts and an action
 * text, and declares the bindable activity a subclass uses to handle clicks.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.login.device.bind.BindDeviceActivity;
import ai.zile.app.login.view.ForgroundView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

abstract public class LoginActivityBindDeviceBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected BindDeviceActivity activity;

  @NonNull
  public final TextView actionText;
  @NonNull
  public final ForgroundView foregroundView;
  @NonNull
  public final ImageView duyayaImage;
  @NonNull
  public final ImageView lineImage;
  @NonNull
  public final ImageView scannerImage;
  /**
   * The camera-driven reader view from the qrcodereaderview library; this class only stores the
   * reference.
   */
  @NonNull
  public final QRCodeReaderView qrCodeReaderView;
  @NonNull
  public final FrameLayout backLayout;
  @NonNull
  public final RelativeLayout titleBar;
  @NonNull
  public final TextView scanResultText;
  @NonNull
  public final TextView scanTipsText;
  @NonNull
  public final TextView titleText;


  /**
   * Each view argument lands in the public field of the same name, with localFieldCount passed on
   * to ViewDataBinding.
   */
  protected LoginActivityBindDeviceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , TextView actionText, ForgroundView foregroundView, ImageView duyayaImage, ImageView lineImage
      , ImageView scannerImage, QRCodeReaderView qrCodeReaderView, FrameLayout backLayout, RelativeLayout titleBar
      , TextView scanResultText, TextView scanTipsText, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.actionText = actionText;
    this.foregroundView = foregroundView;
    this.duyayaImage = duyayaImage;
    this.lineImage = lineImage;
    this.scannerImage = scannerImage;
    this.qrCodeReaderView = qrCodeReaderView;
    this.backLayout = backLayout;
    this.titleBar = titleBar;
    this.scanResultText = scanResultText;
    this.scanTipsText = scanTipsText;
    this.titleText = titleText;
  }

  public abstract void setActivity(@Nullable BindDeviceActivity activity);

}
