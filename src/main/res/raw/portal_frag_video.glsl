// Fragment shader of the 360° portal sphere showing a video frame, scaled by the light intensity.
#extension GL_OES_EGL_image_external : require
precision mediump float;

uniform samplerExternalOES u_Texture;
uniform vec4 u_LightingParameters;

varying vec2 v_TexCoord;

void main() {
    vec4 color = texture2D(u_Texture, v_TexCoord);
    gl_FragColor = vec4(color.rgb * u_LightingParameters.w, color.a);
}
