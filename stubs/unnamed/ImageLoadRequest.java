// Stand-in for an image library's load request (its target size).
package unnamed;

public class ImageLoadRequest {
}
