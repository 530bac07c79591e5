// Fragment shader of the AR target: a texture (when valid) lit by one directional light.
// u_LightingParameters: xyz the light direction in view space, w the light intensity.
// u_MaterialParameters: x the specular power, y the opacity.
precision mediump float;

uniform sampler2D u_Texture;
uniform int u_TextureValid;
uniform vec4 u_LightingParameters;
uniform vec2 u_MaterialParameters;
uniform vec3 u_MaterialAmbientLighting;
uniform vec3 u_MaterialDiffuseLighting;
uniform vec3 u_MaterialSpecularLighting;

varying vec3 v_ViewPosition;
varying vec3 v_ViewNormal;
varying vec2 v_TexCoord;

void main() {
    vec4 color = u_TextureValid == 1 ? texture2D(u_Texture, v_TexCoord) : vec4(1.0);
    vec3 normal = normalize(v_ViewNormal);
    vec3 light = u_LightingParameters.xyz;
    float diffuse = max(dot(normal, light), 0.0);
    vec3 reflected = reflect(-light, normal);
    float specular = pow(max(dot(reflected, normalize(-v_ViewPosition)), 0.0), u_MaterialParameters.x);
    vec3 lit = u_MaterialAmbientLighting + u_MaterialDiffuseLighting * diffuse + u_MaterialSpecularLighting * specular;
    gl_FragColor = vec4(color.rgb * lit * u_LightingParameters.w, color.a * u_MaterialParameters.y);
}
