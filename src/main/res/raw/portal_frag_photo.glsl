// Fragment shader of the 360° portal sphere showing a photo, scaled by the light intensity.
precision mediump float;

uniform sampler2D u_Texture;
uniform vec4 u_LightingParameters;

varying vec2 v_TexCoord;

void main() {
    vec4 color = texture2D(u_Texture, v_TexCoord);
    gl_FragColor = vec4(color.rgb * u_LightingParameters.w, color.a);
}
