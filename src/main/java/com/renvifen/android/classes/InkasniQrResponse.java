package com.renvifen.android.classes;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A QR image from the server (CreateIDQRImage): the PNG bytes as base64 text in "Base64Image".
 */
public class InkasniQrResponse {

	private String base64Image;

	public InkasniQrResponse(SoapObject obj) {
		if (obj == null)
			return;
		if (obj.hasProperty("Base64Image")) {
			Object property = obj.getProperty("Base64Image");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				base64Image = ((SoapPrimitive) property).toString();
			} else if (property instanceof String) {
				base64Image = (String) property;
			}
		}
	}

	public String getBase64Image() {
		return base64Image;
	}
}
