// Fragment shader of a view shown in AR: the view's pixels (an external texture) lit by one
// directional light. u_MaterialParameters: ambient, diffuse, specular, specular power.
#extension GL_OES_EGL_image_external : require
precision mediump float;

uniform samplerExternalOES u_Texture;
uniform vec4 u_LightingParameters;
uniform vec4 u_MaterialParameters;

varying vec3 v_ViewPosition;
varying vec3 v_ViewNormal;
varying vec2 v_TexCoord;

void main() {
    vec4 color = texture2D(u_Texture, v_TexCoord);
    vec3 normal = normalize(v_ViewNormal);
    vec3 light = u_LightingParameters.xyz;
    float diffuse = u_MaterialParameters.y * max(dot(normal, light), 0.0);
    vec3 reflected = reflect(-light, normal);
    float specular = u_MaterialParameters.z *
        pow(max(dot(reflected, normalize(-v_ViewPosition)), 0.0), u_MaterialParameters.w);
    float lit = (u_MaterialParameters.x + diffuse + specular) * u_LightingParameters.w;
    gl_FragColor = vec4(color.rgb * lit, color.a);
}
